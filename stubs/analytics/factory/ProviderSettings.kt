/*
 * Stand-in for the analytics library's provider settings (not served).
 */
package analytics.factory

class ProviderSettings
