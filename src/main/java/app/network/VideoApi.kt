package app.network

/**
 * Bound in networkModule (ClientApiDef); no code in the tree calls it yet.
 */
interface VideoApi
