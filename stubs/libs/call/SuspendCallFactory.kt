// Stand-in for RxHttp's SuspendCallFactory (not served), under the package the app's code uses.
package call

import rxhttp.wrapper.CallFactory

interface SuspendCallFactory : CallFactory
