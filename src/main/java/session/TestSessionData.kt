package session

/**
 * The data of one hearing-test session: the flow's shared data ([testflow.data.HeadphoneHolder]:
 * the headphone it runs with, the runs per ear, the server's answer), which the view model keeps in
 * its state and the activity builds the flow's steps over.
 */
typealias TestSessionData = testflow.data.HeadphoneHolder
