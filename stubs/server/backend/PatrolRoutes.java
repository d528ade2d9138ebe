/* Part of the stand-in for the app's backend server (see Backend): video inspections, rectification, clock-in, maintenance forms, tasks and staff. */
package backend;

final class PatrolRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
    }
}
