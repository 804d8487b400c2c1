package app.player

typealias VodPlayer = player.TXVodPlayerWrapper
