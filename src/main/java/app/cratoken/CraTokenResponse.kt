package app.cratoken

/** The answer to the cratoken request; its body is not read. */
class CraTokenResponse
