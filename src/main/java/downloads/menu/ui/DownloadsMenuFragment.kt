/*
 * Shows a bottom-sheet dialog of actions for one download. The presenter is built from the
 * fragment's arguments and calls the setVisible* methods to show or hide rows and dividers for the
 * download's current state. Clicks on the rows go back to the presenter. The third row serves
 * several states, and its click handler picks pause or resume by reading that row's current label.
 * The binding is built by hand from the inflated view, so it is valid only while the view exists.
 */
package downloads.menu.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.CardBinding
import app.downloads.progress.NavigationHelper
import app.sharing.SharingDialogFragment
import app.util.wrapArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.downloads.menu.DownloadsMenuPresenter
import com.example.savefromNew.main.MainActivity
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/** Фрагмент: Дополнительное меню "Загрузок". */
class DownloadsMenuFragment : MvpBottomSheetDialogFragment(), DownloadsMenuView {

  /** Инициализация View Binding. */
  private val binding by viewBinding(BindingFactory())

  /** Presenter [DownloadsMenuPresenter] "Загрузок". */
  val presenter by moxyPresenter {
    // Koin resolves the presenter using the parameters from wrapArguments(), and moxyPresenter
    // keeps the same instance across configuration changes.
    get<DownloadsMenuPresenter> { wrapArguments() }
  }

  /** Настройка вида "Дополнительного меню". */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Паузировка/возобновление загрузки.
    binding.thirdRow.setOnClickListener {
      // The label decides the action: only the pause text calls pauseDownload. Both the resume
      // label (setVisiblePause) and the retry label (setVisibleError) fall through to
      // returnDownload, as does a null label.
      if (binding.tvRemoveDownloads.text == getString(R.string.downloads_menu_pause)) {
        presenter.pauseDownload()
      } else {
        presenter.returnDownload()
      }
    }

    // Показ файла в "Файлах".
    binding.secondRow.setOnClickListener { presenter.showInFiles() }

    // Перенаправление в "Файлы" ("Поделиться").
    binding.firstRow.setOnClickListener { presenter.shareFileClick() }

    // Удаление загрузки.
    binding.fourthRow.setOnClickListener { presenter.deleteFileClick() }
  }

  /** Создание корневого View диалога. */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The view is not attached to the container. BindingFactory later casts this root to
    // ConstraintLayout, so the layout's root must be one.
    val layoutId = R.layout.fragment_dialog_bottom_downloads
    return layoutInflater.inflate(layoutId, container, false)
  }

  /** Скрытие всех действий и разделителей. */
  override fun setVisiblePreparing() {
    // firstRow (share) is never hidden anywhere in this class, so in this state it is the only
    // action left.
    with(binding) {
      fourthRow.isGone = true
      thirdRow.isGone = true
      secondRow.isGone = true
      topDivider.isGone = true
      bottomDivider.isGone = true
    }
  }

  /** Переход на экран "Файлы" с указанной вкладкой и файлом. */
  override fun showInNewFiles(tabIndex: Int, filePath: String) {
    (activity as? MainActivity)?.let { mainActivity ->
      val args =
          bundleOf(
              "argument_tab_index" to tabIndex,
              "argument_show_file_path" to filePath,
          )

      // This runs only when the host activity is MainActivity; with any other host the call does
      // nothing.
      NavigationHelper.navigateLinkedRoot(
          mainActivity,
          R.id.navigation_files,
          args,
          mainActivity.binding.clRoot
      )
    }
  }

  /** Удаление флагмента. */
  override fun hideDialog() = dismiss()

  /** Показ диалога "Поделиться" для файла. */
  override fun showSharingDialogNew(filePath: String) =
      SharingDialogFragment.newInstance(filePath).show(parentFragmentManager, null)

  /** Показ уведомления об ошибке "Поделиться". */
  override fun showError() {
    // showError is @OneExecution, so this toast is not shown again when the view reattaches.
    Toast.makeText(context, R.string.downloads_share_error, Toast.LENGTH_SHORT).show()
  }

  /** Установлка опции "Возобновить". */
  override fun setVisiblePause() {
    // Only the third row shows, labelled resume, so its click calls returnDownload. bottomDivider
    // is not touched and keeps whatever the previous state set.
    with(binding) {
      fourthRow.isGone = true
      secondRow.isGone = true
      topDivider.isGone = true
      thirdRow.isVisible = true
      // If the fragment has no context, the label becomes null. The click check then treats it as
      // "not pause" and calls returnDownload.
      tvRemoveDownloads.text = context?.getString(R.string.downloads_menu_resume)
      ivRemoveDownloads.setImageResource(R.drawable.ic_downloads_play)
    }
  }

  /** Установка набора опций по умолчанию. */
  override fun setVisibleSuccess() {
    // Shows "show in files" and delete, and hides the third row. The third row's label is not
    // reset here and keeps the previous state's text.
    with(binding) {
      secondRow.isVisible = true
      thirdRow.isGone = true
      bottomDivider.isGone = true
      topDivider.isVisible = true
      fourthRow.isVisible = true
    }
  }

  /** Установка опции "Приостановить". */
  override fun setVisibleConverting() {
    // Same result as setVisibleRunning: the pause label routes the third-row click to
    // pauseDownload.
    with(binding) {
      fourthRow.isGone = true
      secondRow.isGone = true
      topDivider.isGone = true
      thirdRow.isVisible = true
      tvRemoveDownloads.text = context?.getString(R.string.downloads_menu_pause)
      ivRemoveDownloads.setImageResource(R.drawable.ic_downloads_pause)
    }
  }

  /** Удаление опций при активной загрузке и добавление опции "Приостановить". */
  override fun setVisibleRunning() {
    with(binding) {
      fourthRow.isGone = true
      secondRow.isGone = true
      topDivider.isGone = true
      thirdRow.isVisible = true
      tvRemoveDownloads.text = context?.getString(R.string.downloads_menu_pause)
      ivRemoveDownloads.setImageResource(R.drawable.ic_downloads_pause)
    }
  }

  /** Скрытие кнопок управления загрузкой. */
  override fun setVisiblePending() {
    (with(binding) {
      // Leaves only the share row. bottomDivider keeps whatever the previous state set.
      fourthRow.isGone = true
      secondRow.isGone = true
      topDivider.isGone = true
      thirdRow.isGone = true
    })
  }

  /** Установка опции "Повторить". */
  override fun setVisibleError() {
    // The retry label is not the pause text, so a click here calls returnDownload.
    with(binding) {
      fourthRow.isGone = true
      secondRow.isGone = true
      topDivider.isGone = true
      thirdRow.isVisible = true
      tvRemoveDownloads.text = context?.getString(R.string.downloads_menu_retry)
      ivRemoveDownloads.setImageResource(R.drawable.ic_downloads_retry)
    }
  }

  /** Тема диалога. */
  override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

  /** Создание ViewBinding из View фрагмента. */
  private class BindingFactory : Function1<Fragment, CardBinding> {
    /**
     * requireView throws before onCreateView returns or after the view is destroyed. The binding
     * must therefore be first used from onViewCreated onward.
     */
    override fun invoke(fragment: Fragment): CardBinding {
      val view = fragment.requireView()

      // Обязательный дочерний View; при отсутствии - исключение с именем ресурса.
      fun <T : View> requireChild(id: Int): T =
          view.findViewById<T>(id)
              ?: throw NullPointerException(
                  "Missing required view with ID: " + view.resources.getResourceName(id))

      // The children are passed by position, so their order must match CardBinding's constructor
      // parameters. Any missing id throws a NullPointerException that names the resource before
      // the binding is created.
      return CardBinding(
          view as ConstraintLayout,
          requireChild(R.id.cl_group_downloads),
          requireChild(R.id.divider_open_downloads),
          requireChild(R.id.divider_pause_downloads),
          requireChild(R.id.divider_top_downloads),
          requireChild(R.id.iv_open_downloads),
          requireChild(R.id.iv_pause_downloads),
          requireChild(R.id.iv_remove_downloads),
          requireChild(R.id.iv_share_downloads_bottom_dialog),
          requireChild(R.id.ll_delete_downloads),
          requireChild(R.id.ll_open_downloads),
          requireChild(R.id.ll_pause_downloads),
          requireChild(R.id.ll_share_downloads),
          requireChild(R.id.tv_open_downloads),
          requireChild(R.id.tv_pause_downloads),
          requireChild(R.id.tv_remove_downloads),
          requireChild(R.id.tv_share_downloads),
      )
    }
  }
}
