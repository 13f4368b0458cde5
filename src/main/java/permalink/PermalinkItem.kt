package permalink

/**
 * What a link points to, as the backend answers it; read by its "type".
 */
interface PermalinkItem
