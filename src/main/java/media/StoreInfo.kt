package media

/**
 * The kinds of linked media a screen can open, by MIME type.
 */
enum class StoreInfo(val mimeType: String) {
    APPLICATION_PDF("application/pdf"),
    IMAGE_JPEG("image/jpeg"),
    IMAGE_PNG("image/png"),
    IMAGE_TIFF("image/tiff"),
    /** A page of the digital asset store, shown in the browser. */
    DAM_MIMETYPE("text/html"),
    VIDEO_MP4("video/mp4"),
    UNKNOWN("")
}
