package app.files

// The per-order comparators the media lists sort with; they order like sortItems does.

class NameAscComparator : Comparator<FileItem> by compareBy(FileItem::name)

/**
 * String's natural order is case-sensitive, so descending order puts "a" before "B".
 */
class NameDescComparator : Comparator<FileItem> by compareByDescending(FileItem::name)

class DateAscComparator : Comparator<FileItem> by compareBy(FileItem::date)

class DateDescComparator : Comparator<FileItem> by compareByDescending(FileItem::date)

class SizeAscComparator : Comparator<FileItem> by compareBy(FileItem::size)

class SizeDescComparator : Comparator<FileItem> by compareByDescending(FileItem::size)
