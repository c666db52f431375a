package route

import app.features.splash.WrapperHolder
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.URI
import java.util.NoSuchElementException
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

/**
 * [RouteSelector] selects the proxies through which a connection to [address] is attempted.
 * @property address [Address] the address to connect to
 * @property routeDatabase [WrapperHolder] the route database
 * @property call [Call] the call the routes are selected for
 * @property eventListener [EventListener] class that helps to track events
 */
class RouteSelector(
    val address: Address,
    val routeDatabase: WrapperHolder,
    val call: Call,
    val eventListener: EventListener
) {
  var proxies: List<Proxy> = emptyList()
  var inetSocketAddresses: List<InetSocketAddress> = emptyList()
  val postponedRoutes: MutableList<Route> = mutableListOf()

  init {
    val url = address.url
    appendProxies(url, address.proxy)
  }

  /**
   * True while untried proxies or postponed routes remain, so routes can still come after the
   * proxy list is used up.
   */
  operator fun hasNext(): Boolean = hasNextProxy() || postponedRoutes.isNotEmpty()

  private fun appendProxies(url: HttpUrl, proxy: Proxy?) {
    proxies =
        when (proxy) {
          // An explicit proxy on the address takes priority over the selector.
          null -> url.toUri().proxyList(address.proxySelector)
          else -> listOf(proxy)
        }
    // Iteration restarts from the first entry of the new list.
    proxyIndex = 0
  }

  fun hasNextProxy(): Boolean = proxyIndex < proxies.size

  var proxyIndex: Int = 0
  class RouteIterator(
      val routes: List<Route>
  ) {
    var index: Int = 0

    operator fun hasNext(): Boolean = index < routes.size

    /**
     * Throws once all routes have been returned; index only grows.
     */
    operator fun next(): Route {
      if (!hasNext()) throw NoSuchElementException()
      return routes[index++]
    }
  }
}

private fun URI.proxyList(proxySelector: ProxySelector): List<Proxy> =
    when {
      // A URI with no host connects directly, and the selector is not consulted.
      host == null -> immutableListOf(Proxy.NO_PROXY)
      else -> {
        val proxiesOrNull: List<Proxy>? = proxySelector.select(this@proxyList)
        when {
          // A null or empty result falls back to NO_PROXY, so the list is never empty.
          !proxiesOrNull.isNullOrEmpty() -> proxiesOrNull.toImmutableList()
          else -> immutableListOf(Proxy.NO_PROXY)
        }
      }
    }
