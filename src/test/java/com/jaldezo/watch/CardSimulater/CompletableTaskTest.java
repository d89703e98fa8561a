/*
 * Checks CompletableTask on one thread. Outcomes are written directly, the way ApiCall.complete
 * writes them, and listeners run through a direct executor, so each assertion sees their effects
 * at once.
 */
package com.jaldezo.watch.CardSimulater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.tasks.CompletableTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

/** The task rules that every SDK call rests on. */
public class CompletableTaskTest {
  private static final Executor DIRECT = Runnable::run;

  /**
   * Follows the same steps as ApiCall.complete but without the lock, which a single-threaded test
   * doesn't need.
   */
  private static void complete(CompletableTask task, Object result, Exception exception) {
    task.result = result;
    task.exception = exception;
    task.complete = true;
    task.notifyListeners();
  }

  @Test
  public void getResultRethrowsTheAskedTypeUnwrappedAndWrapsOthers() {
    IOException failure = new IOException("lost");
    CompletableTask task = new CompletableTask();
    complete(task, null, failure);
    try {
      // Asking for the failure's own type gets the same IOException object back.
      task.getResult(IOException.class);
      fail();
    } catch (Exception e) {
      assertSame(failure, e);
    }
    try {
      // A type that doesn't match arrives as a RuntimeException whose cause is the IOException.
      task.getResult(IllegalStateException.class);
      fail();
    } catch (RuntimeException e) {
      assertSame(failure, e.getCause());
    }
  }

  @Test
  public void listenerAddedAfterCompletionStillRuns() {
    CompletableTask task = new CompletableTask();
    complete(task, "answer", null);
    List<Object> results = new ArrayList<>();
    // The task is already complete, so adding the listener runs it right away.
    task.addOnSuccessListener(DIRECT, results::add);
    assertEquals(List.of("answer"), results);
  }

  @Test
  public void listenersRunOnlyForTheirOutcome() {
    List<Object> calls = new ArrayList<>();
    CompletableTask succeeding = new CompletableTask();
    succeeding.addOnFailureListener(DIRECT, calls::add);
    succeeding.addOnSuccessListener(DIRECT, calls::add);
    complete(succeeding, "answer", null);

    IOException failure = new IOException("lost");
    CompletableTask failing = new CompletableTask();
    failing.addOnSuccessListener(DIRECT, calls::add);
    failing.addOnFailureListener(DIRECT, calls::add);
    complete(failing, null, failure);
    // Each listener ran once, and only for its own outcome, so the list holds the result and then
    // the failure.
    assertEquals(List.of("answer", failure), calls);
  }
}
