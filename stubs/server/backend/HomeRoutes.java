/* Part of the stand-in for the app's backend server (see Backend): the main screen: personal info, password, feedback, home dashboard and notices. */
package backend;

final class HomeRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
    }
}
