package app.files

/**
 * The saved sort order of the file lists. The ordinals are the order FilesPresenter picks its
 * sort icon by, and the constant name is what the sort sheet stores under "pref_sorting_key".
 */
enum class SortType {
    /**
     * Reordering changes which sort icon shows; renaming breaks the stored names.
     */
    NAME_ASC,
    DATE_ASC,
    SIZE_ASC,
    NAME_DESC,
    DATE_DESC,
    SIZE_DESC,
}
