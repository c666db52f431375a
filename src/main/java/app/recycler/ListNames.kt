package app.recycler

// The name the audio row uses for app.base's holder.
typealias BaseViewHolder = app.base.BaseViewHolder
