package player

/** Other names the screens use for the one VOD player wrapper. */
typealias VodPlayer = TXVodPlayerWrapper
typealias Player = TXVodPlayerWrapper
typealias PlayerMgr = TXVodPlayerWrapper
