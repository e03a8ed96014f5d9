/*
 * Declares a class that has no properties, parameters or methods.
 */
package com.raldador.beautymakeup.view.home.bean

class UnReadBean(){
}
