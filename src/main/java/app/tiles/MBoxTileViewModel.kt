package app.tiles

import content.TileLink

/**
 * A tile whose content comes from a target (mbox) request: [label] is the mbox the content is
 * requested for, [mboxContent] the tile the request answered with (an empty tile until then).
 */
class MBoxTileViewModel(
    val label: String,
    val mboxContent: TileLink
) : TileViewModel() {

    /** The name of the mbox the content came from; "" while no content has arrived. */
    val mboxName: String
        get() = mboxContent.mboxName.orEmpty()

    /** What the placeholder shows: the mbox label. */
    val content: String
        get() = label
}
