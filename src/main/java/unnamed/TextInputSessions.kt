package unnamed

/**
 * Entry point for establishing a text input session from a node.
 */
object TextInputSessions
{
    val sessionLimiter = ValueNodeFactory(1, LimitCounter(10))

    // Returns Nothing, so it only ever ends by throwing, including when the session is cancelled.
    suspend fun establishTextInputSession(operator: InputModifierNode, b: suspend SessionBuilder.() -> Unit): Nothing
    {
        if (!(operator as ModifierNode).node.isAttached) {

            Preconditions.throwIllegalState("establishTextInputSession called from an unattached node")
        }

        val owner = NodeOwners.requireOwner(operator)
        val context = NodeOwners.requireLayoutNode(operator).context

        // A non-null value under this key means a session is already active, so a second one is
        // refused.
        if (CoroutineUtils.getLocalValue(context, sessionLimiter) != null)
        {
            // There's already an active text input session.
            ThrowHelper.throwAlreadyActive()
        }

        runInputSession(owner, b)
    }

    suspend fun runInputSession(jf: NodeOwner, b: suspend SessionBuilder.() -> Unit): Nothing = (jf as ViewNodeOwner)
        .textInputSession(b)
}
