/* Part of the stand-in for the app's backend server (see Backend): the shared endpoints: uploads, dictionaries, companies and the driver, vehicle and plate pickers. */
package backend;

final class CommonRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
    }
}
