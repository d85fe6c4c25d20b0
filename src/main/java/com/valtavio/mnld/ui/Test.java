/*
 * Waits for one whitespace-separated token on standard input and discards it.
 */
package com.valtavio.mnld.ui;

import java.util.Scanner;

public class Test {

    public static void main(String[] args) {

        Scanner scanner = new Scanner(System.in);
        scanner.next();
    }
}
