package model

/** The content of an information (legal) screen: its title and its text. */
data class InfoScreenModel(val title: String?, val copyText: String?)
