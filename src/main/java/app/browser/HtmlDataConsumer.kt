/*
 * Forwards each received string to the presenter's URL flow without suspending.
 */
package app.browser

class HtmlDataConsumer(
    private val owner: BrowserFragment,
) : Function1<String, Unit> {

    override fun invoke(data: String) {
        owner.presenter.urlFlow.tryEmit(data)
    }

}
