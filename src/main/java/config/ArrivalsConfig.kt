package config

/**
 * The receiver of the arrivals requests ([com.cytadex.data.arrivals.line.remote.DefaultTransitLineScheduleRemoteDataSource]);
 * its callers read no member of it.
 */
class ArrivalsConfig
