package tab

/** What the navigation layout asks one tab to show: a dot of the given radius and colour, or none. */
enum class TabEvent {
    SHOW_DOT,
    HIDE_DOT
}
