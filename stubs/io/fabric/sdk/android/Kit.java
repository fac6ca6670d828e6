// Stand-in for Fabric's Kit (a service plugged into Fabric; the service is not available here).
package io.fabric.sdk.android;

/**
 * Not generic and without the abstract methods of Fabric's real Kit.
 */
public abstract class Kit {
}
