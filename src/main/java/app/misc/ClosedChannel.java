/*
 * A closed channel's terminal node, which stands in as both sender and receiver. It holds an
 * optional close cause. The send and receive exceptions return that cause, or a new closed-channel
 * exception of the matching kind when the cause is null. Both resume attempts return the resume
 * token, and the completion and close callbacks do nothing, so any waiter that meets this node
 * goes on at once.
 */
package app.misc;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

public final class ClosedChannel<E> extends ChannelSend implements ChannelReceive<E> {
   public final Throwable cause;

   public ClosedChannel(Throwable cause) {
      this.cause = cause;
   }

   @Override
   public void completeResumeSend(E token) {
   }

   @Override
   public void onClose() {
   }

   /**
    * Both next links point back to this node, so a walk that reaches it stays on it instead of
    * moving past the close.
    */
   @Override
   public ClosedChannel<E> getNext() {
      return this;
   }

   @Override
   public ClosedChannel<E> getNextSend() {
      return this;
   }

   /**
    * With no cause, each call builds a new exception, so no two callers share one instance.
    */
   public final Throwable getReceiveException() {
      Throwable closeCause = this.cause;
      return closeCause != null ? closeCause : new ClosedReceiveChannelException("Channel was closed");
   }

   public final Throwable getSendException() {
      Throwable closeCause = this.cause;
      return closeCause != null ? closeCause : new ClosedSendChannelException("Channel was closed");
   }

   @Override
   public ChannelSymbol tryResumeReceive(E value, ListNode.PrepareOp otherOp) {
      return ChannelTokens.RESUME_TOKEN;
   }

   @Override
   public ChannelSymbol tryResumeSend(ListNode.PrepareOp otherOp) {
      return ChannelTokens.RESUME_TOKEN;
   }

   @Override
   public void validateClosed(ClosedChannel<?> closed) {
      if (DebugMode.assertionsEnabled()) {
         throw new AssertionError();
      }
   }

   /**
    * A null cause prints as "null" inside the brackets.
    */
   @Override
   public String toString() {
      return "Closed@" + DebugStrings.hexAddress(this) + '[' + this.cause + ']';
   }
}
