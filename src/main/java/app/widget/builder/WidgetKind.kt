package app.widget.builder

/** What a leaf added by WidgetBuilder.addWidget stands for; UNKNOWN when the caller names none. */
enum class WidgetKind {
    UNKNOWN
}
