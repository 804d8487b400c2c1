package changeface

/**
 * Receives the result of a face swap started through IChangeFaceService. Its members belong to the
 * change-face module, which is not part of this tree; nothing here calls them.
 */
interface ChangeFaceCallback
