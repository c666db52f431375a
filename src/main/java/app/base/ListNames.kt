package app.base

// The names the lists' cells and adapters use for BaseViewHolder and BaseAdapter.

typealias DelegateViewHolder = BaseViewHolder
typealias ItemListOwner = BaseViewHolder

/**
 * All four names refer to the same BaseAdapter class and add no behavior.
 */
typealias DelegateAdapter = BaseAdapter
typealias AdapterDelegates = BaseAdapter
typealias BaseDelegateAdapter = BaseAdapter
typealias ItemListAdapter = BaseAdapter
