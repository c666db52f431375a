package functions

import androidx.viewbinding.ViewBinding

/** A [ViewBinding] callback that does nothing. */
internal object NoOpCallback : (ViewBinding) -> Unit {
  /**
   * Used where a binding callback is required but no action is wanted.
   */
  override fun invoke(p1: ViewBinding) {}
}
