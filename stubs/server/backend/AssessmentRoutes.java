/* Part of the stand-in for the app's backend server (see Backend): assessments, enforcement and the data centre's statistics. */
package backend;

final class AssessmentRoutes implements Backend.Routes {

    @Override
    public void register(Backend b) {
    }
}
