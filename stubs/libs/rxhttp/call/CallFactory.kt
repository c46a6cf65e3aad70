// Stand-in for RxHttp's CallFactory (not served): the project's s7.b is that interface.
package rxhttp.call

typealias CallFactory = s7.b
