package app.config

/**
 * Map settings of the store finder ("mapRadiusConfig"); no setting is read yet.
 */
class MapConfiguration
