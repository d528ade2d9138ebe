/* Part of the stand-in for the app's backend server (see Backend): waste in, stock and out of producers and hospitals, collection and labels. */
package backend;

final class StockRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
    }
}
