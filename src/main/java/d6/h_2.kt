package d6

interface h_2 : b
