/* Part of the stand-in for the app's backend server (see Backend): the driver's app, transport tasks, routes and vehicle tracks. */
package backend;

final class TransportRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
    }
}
