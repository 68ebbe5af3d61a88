/*
 * Checks the two TransactionResult factories: a success reports success and its new balance with
 * no error, and a failure with any other status keeps the status, the message and the balance
 * passed in.
 */
package com.talbevan.olavault.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import com.talbevan.olavault.api.TransactionResult.TransactionStatus;
import com.talbevan.olavault.api.TransactionResult.TransactionType;

import org.junit.jupiter.api.Test;

class TransactionResultTest {
    @Test
    void onlySuccessIsSuccessAndFailureKeepsTheCurrentBalance() {
        TransactionResult success = TransactionResult.successful(TransactionType.DEPOSIT, BigDecimal.TEN, new BigDecimal("15"));
        assertTrue(success.isSuccess());
        // Both sides come from "15"; BigDecimal.equals also compares scale, so "15.0" would not
        // match.
        assertEquals(new BigDecimal("15"), success.newBalance());
        assertNull(success.errorMessage());

        for (TransactionStatus status : TransactionStatus.values()) {
            if (status == TransactionStatus.SUCCESS) {
                continue;
            }
            // The balance ONE passed here must come back unchanged as newBalance.
            TransactionResult failed = TransactionResult.failed(TransactionType.WITHDRAW, status, BigDecimal.TEN, BigDecimal.ONE, "why");
            assertFalse(failed.isSuccess(), status.name());
            assertEquals(status, failed.status());
            assertEquals(BigDecimal.ONE, failed.newBalance());
            assertEquals("why", failed.errorMessage());
        }
    }
}
