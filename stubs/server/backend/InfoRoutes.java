/* Part of the stand-in for the app's backend server (see Backend): the screens nothing in the app opens (info, hospital bills and the rest). */
package backend;

final class InfoRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
    }
}
