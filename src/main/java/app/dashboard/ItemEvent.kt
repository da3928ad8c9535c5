package app.dashboard

/** Whether the dashboard has a previous item to go back to ([PreviousItem]) or not ([NoPreviousItem]). */
interface ItemEvent
