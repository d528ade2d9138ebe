/* Part of the stand-in for the app's backend server (see Backend): operators' store-in and out, transfers, factory exit and handover. */
package backend;

final class OperationRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
    }
}
