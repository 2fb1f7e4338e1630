package app.tiles

/**
 * Common base of the tile view models that the home, shop and recipe screens show. A plain
 * instance stands for "no tile".
 */
open class TileViewModel
