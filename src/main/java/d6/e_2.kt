package d6

interface e_2 : b
