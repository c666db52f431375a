package app.filedelete

import app.util.wrapArguments

class DeleteFileLambda(private val presenterRef: DeleteConfirmDialog) : Function0<Any?> {
    override fun invoke(): Any? {
        // Defers the wrapping of the dialog until this lambda is invoked.
        return wrapArguments(presenterRef)
    }
}
