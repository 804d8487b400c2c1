package preload

typealias AdPreloader = adpreload.AdPreloader
