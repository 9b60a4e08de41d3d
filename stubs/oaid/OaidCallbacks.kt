// Stand-in for the OAID (MSA device identifier) helper: the callback under the name SplashActivity imports.
package oaid

typealias ShakeSensor = OaidCallback
