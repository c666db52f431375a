package app.adapter

// The names the audio list uses for app.base's holder and adapter.

typealias ViewBindingHolder = app.base.BaseViewHolder
/**
 * These are only aliases, so either name refers to the same app.base types.
 */
typealias BaseRegistry = app.base.BaseAdapter
