package analytics.factory

/**
 * Settings shared by the analytics providers; none are read yet.
 */
class ProviderSettings
