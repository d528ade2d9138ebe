/* Part of the stand-in for the app's backend server (see Backend): waste bills and declarations. */
package backend;

final class BillRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
    }
}
