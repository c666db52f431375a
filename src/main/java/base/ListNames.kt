package base

// The names some lists use for app.base's holder and adapter.

typealias BaseViewHolder = app.base.BaseViewHolder
typealias BaseAdapter = app.base.BaseAdapter
/**
 * BaseRegistry is the same adapter class as BaseAdapter, not a separate type.
 */
typealias BaseRegistry = app.base.BaseAdapter
