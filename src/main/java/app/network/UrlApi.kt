package app.network

/**
 * Bound in networkModule (UrlApiDef); no code in the tree calls it yet.
 */
interface UrlApi
