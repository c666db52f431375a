/*
 * Serves pages from localhost port 8080. One path returns a fixed script page and a second returns
 * whatever responseHtml holds; every other path may fire idleCallback and gets an empty page.
 */
package network

import fi.iki.elonen.NanoHTTPD

class LocalServer : NanoHTTPD("localhost", 8080) {

    /**
     * Read on each request for the frame path, so it must be set before that page loads.
     */
    var responseHtml: String = ""
    /**
     * Lets a caller silence idleCallback without removing it.
     */
    var idleCallbackEnabled = true
    var idleCallback: (() -> Unit)? = null

    override fun serve(session: IHTTPSession): Response {
        val uri = session.uri
        // The script page defines window.sf, whose showRows passes rows to show, which
        // JSON-encodes them for a host object named android through getInfo. It also embeds an
        // iframe named sf_frame that loads the responseHtml path from this same server.
        val response = when (uri) {
            "/android_asset/mobile_script.html" -> newFixedLengthResponse(
                """
                <html>
                <head>
                    <meta http-equiv="content-type" content="text/html; charset=utf-8">
                </head>
                <body>
                <script type="text/javascript">
                window.sf = {
                  finishRequest:function(){},
                  enableElement: function(){},
                  videoResult : {
                    showRows: function(rows, hosting) {
                      this.show(rows);
                    },
                    show: function(param){
                      android.getInfo(JSON.stringify(param));
                    }
                  },
                  result : {
                    showRows: function(rows, hosting) {
                      this.show(rows);
                    },
                    show: function(param){
                      android.getInfo(JSON.stringify(param));
                    }
                  },
                  audioResult : {
                    showRows: function(rows, hosting) {
                      this.show(rows);
                    },
                    show: function(param){
                      android.getInfo(JSON.stringify(param));
                    }
                  }
                };
                </script>
                <div id="sf_result">hi there</div>
                <iframe name="sf_frame" src="http://localhost:8080/android_asset/savefrom_response.html"></iframe>
                </body>
                </html>""".trimIndent()
            )
            "/android_asset/savefrom_response.html" -> newFixedLengthResponse(responseHtml)
            else -> {
                // Any other request (e.g. the favicon) notifies the listener
                if (idleCallbackEnabled) {
                    idleCallback?.invoke()
                }
                newFixedLengthResponse("<html><head><meta name=\"viewport\" content=\"width=device-width, minimum-scale=0.1\"><title>favicon.ico (16\u00d716)</title></head><body></body></html>")
            }
        }

        return response
    }

}
