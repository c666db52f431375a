/*
 * Shows a bottom sheet of six sort options, marks the current one and tells other screens when the
 * sort changes. Each option row gets a click listener built from this sheet and that row's
 * SortType. The presenter is taken from Koin and kept by Moxy, and the view commands here are how
 * it updates the sheet. A change is broadcast as empty fragment results under every sort key, so
 * receivers learn only that they should reload, not the new order.
 */
package app.files.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentDialogSortBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.home.ClipboardPasteListener
import app.model.SortType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.files.sort.SortPresenter
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin

class SortBottomSheet : MvpBottomSheetDialogFragment(), SortView {

	/**
	 * Theme for the dialog this sheet creates.
	 */
	override fun getTheme(): Int = R.style.AppBottomSheetTransparentDialogTheme

	val presenter: SortPresenter by moxyPresenter {
		getKoin().get<SortPresenter>()
	}

	/**
	 * Bound to the view from onCreateView, so it is usable only while that view exists.
	 */
	private val binding by viewBinding(FragmentDialogSortBinding::bind)

	/**
	 * Sends an empty result under every sort request key, so each tab and the toolbar icon
	 * refresh. A new key must be added here too.
	 */
	override fun updateSortLabel() {
		setFragmentResult("request_key_files_sort", bundleOf())
		// Video receivers must register under this exact key string.
		setFragmentResult("result_key_video_sort", bundleOf())
		setFragmentResult("request_key_images_sort", bundleOf())
		setFragmentResult("request_key_audio_sort", bundleOf())
		setFragmentResult("request_key_documents_sort", bundleOf())
		setFragmentResult("request_key_downloads_sort", bundleOf())
		setFragmentResult("request_key_all_files_sort", bundleOf())
		setFragmentResult("request_key_search_sort", bundleOf())
	}

	override fun uncheckAll() {
		// checkSortOption sets one button and leaves the others as they are, so clearing them
		// falls to this method.
		binding.rbSortNameAsc.isChecked = false
		binding.rbSortNameDesc.isChecked = false
		binding.rbSortDateOldest.isChecked = false
		binding.rbSortDateNewest.isChecked = false
		binding.rbSortSizeAsc.isChecked = false
		binding.rbSortSizeDesc.isChecked = false
	}

	override fun checkSortOption(sortType: SortType) {
		// The when covers every SortType and yields its radio button, with DATE_DESC as newest and
		// DATE_ASC as oldest; a new SortType will not compile until it is mapped here.
		when (sortType) {
			SortType.DATE_DESC -> binding.rbSortDateNewest
			SortType.DATE_ASC -> binding.rbSortDateOldest
			SortType.SIZE_ASC -> binding.rbSortSizeAsc
			SortType.SIZE_DESC -> binding.rbSortSizeDesc
			SortType.NAME_DESC -> binding.rbSortNameDesc
			SortType.NAME_ASC -> binding.rbSortNameAsc
		}.isChecked = true
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The binding delegate binds to this inflated view afterwards.
		return inflater.inflate(R.layout.fragment_dialog_sort, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.run {
			// Clicks land on the whole row, not only its radio button.
			llSortNameAsc.setOnClickListener(ClipboardPasteListener(this@SortBottomSheet, SortType.NAME_ASC))
			llSortNameDesc.setOnClickListener(ClipboardPasteListener(this@SortBottomSheet, SortType.NAME_DESC))
			llSortDateNewest.setOnClickListener(ClipboardPasteListener(this@SortBottomSheet, SortType.DATE_DESC))
			llSortDateOldest.setOnClickListener(ClipboardPasteListener(this@SortBottomSheet, SortType.DATE_ASC))
			llSortSizeAsc.setOnClickListener(ClipboardPasteListener(this@SortBottomSheet, SortType.SIZE_ASC))
			llSortSizeDesc.setOnClickListener(ClipboardPasteListener(this@SortBottomSheet, SortType.SIZE_DESC))
		}
	}

	override fun dismissSheet() {
		dismiss()
	}
}
