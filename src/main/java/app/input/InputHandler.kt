package app.input

/**
 * Bound as a singleton in coreModule; no code in the tree asks for it or calls a member of it.
 */
class InputHandler
